// Stand-in for the RongCloud IM SDK (not available from a registry): an image message; its remote address is known once uploaded.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * The SDK's ImageMessage also encodes a Base64 thumbnail and writes the address under imageUri;
 * this stub keeps only a remoteUri field.
 */
@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED)
public class ImageMessage extends MessageContent {
    private Uri remoteUri;

    public ImageMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, Charset.forName("UTF-8")));
            String s = json.optString("remoteUri", null);
            remoteUri = s == null ? null : Uri.parse(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public Uri getRemoteUri() {
        return remoteUri;
    }

    @Override
    public byte[] encode() {
        try {
            return new JSONObject().put("remoteUri", remoteUri == null ? null : remoteUri.toString()).toString().getBytes(Charset.forName("UTF-8"));
        } catch (JSONException e) {
            return new byte[0];
        }
    }

    public static final Parcelable.Creator<ImageMessage> CREATOR = new Parcelable.Creator<ImageMessage>() {
        @Override
        public ImageMessage createFromParcel(Parcel source) {
            return new ImageMessage(source.createByteArray());
        }

        @Override
        public ImageMessage[] newArray(int size) {
            return new ImageMessage[size];
        }
    };
}
