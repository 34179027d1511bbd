// Stand-in for android.arch.navigation 1.0.0-alpha (not available from a registry): builds a NavGraph from a res/navigation XML: each tag becomes a destination of the navigator of that name; <argument> and <action> tags are not used here.
package androidx.navigation;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.support.annotation.NavigationRes;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public class NavInflater {
    private final Context mContext;
    private final NavigatorProvider mNavigatorProvider;

    public NavInflater(@NonNull Context context, @NonNull NavigatorProvider navigatorProvider) {
        mContext = context;
        mNavigatorProvider = navigatorProvider;
    }

    @NonNull
    public NavGraph inflate(@NavigationRes int graphResId) {
        Resources res = mContext.getResources();
        XmlResourceParser parser = res.getXml(graphResId);
        try {
            int type;
            while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
                // Skip to the root element.
            }
            if (type != XmlPullParser.START_TAG) throw new XmlPullParserException("No start tag found");
            NavDestination destination = inflate(parser, Xml.asAttributeSet(parser));
            if (!(destination instanceof NavGraph)) {
                throw new IllegalArgumentException("Root element <" + parser.getName() + "> did not inflate into a NavGraph");
            }
            return (NavGraph) destination;
        } catch (XmlPullParserException | IOException e) {
            throw new RuntimeException("Exception inflating " + res.getResourceName(graphResId), e);
        } finally {
            parser.close();
        }
    }

    private NavDestination inflate(XmlResourceParser parser, AttributeSet attrs) throws XmlPullParserException, IOException {
        Navigator<?> navigator = mNavigatorProvider.getNavigator(parser.getName());
        NavDestination dest = navigator.createDestination();
        dest.onInflate(mContext, attrs);
        int innerDepth = parser.getDepth() + 1;
        int type;
        int depth;
        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT
                && ((depth = parser.getDepth()) >= innerDepth || type != XmlPullParser.END_TAG)) {
            if (type != XmlPullParser.START_TAG || depth > innerDepth) continue;
            String name = parser.getName();
            // Arguments come in the Bundle passed to navigate; actions are not used here.
            if (dest instanceof NavGraph && !"argument".equals(name) && !"action".equals(name)) {
                ((NavGraph) dest).addDestination(inflate(parser, attrs));
            }
        }
        return dest;
    }

    private static int index(AttributeSet attrs, String name) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) return i;
        }
        return -1;
    }

    /** The resource id an attribute of this name refers to (app: attributes are looked up by name), or 0. */
    static int attr(AttributeSet attrs, String name) {
        int i = index(attrs, name);
        return i < 0 ? 0 : attrs.getAttributeResourceValue(i, 0);
    }
}
