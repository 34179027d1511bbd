/*
 * Turns a layout resource id and its inflated root view into the matching binding object, and maps
 * layout tag strings back to resource ids. getDataBinder switches on the layout id, then checks
 * the root view's tag against the one tag accepted for that layout before it builds the binding.
 * getLayoutId does the same pairing in reverse, from tag to id. convertBrIdToString maps a small
 * integer id to a property name through a static table. The class keeps no instance state, so one
 * instance can serve every call.
 */
package android.databinding;

/**
 * Maps each data binding layout of the app to its binding class. DataBindingUtil creates one
 * instance; ViewDataBinding reads TARGET_MIN_SDK.
 */
public class DataBinderMapper {
    public final static int TARGET_MIN_SDK = 21;
    public DataBinderMapper() {
    }
    /**
     * Each case needs both the layout id and the exact tag to agree. For layoutId fragment_chat
     * and tag "layout/fragment_chat_0" it returns a new FragmentChatBindingImpl. For the same id
     * with tag "layout/fragment_chat_1" it throws IllegalArgumentException. A layout id with no
     * case falls out of the switch and returns null.
     */
    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        switch(layoutId) {
                case com.melvozo.zwt.R.layout.activity_fragment_proxy: {
                    final Object tag = view.getTag();
                    // A root without a tag cannot be matched, so a missing tag is a
                    // RuntimeException and not a null result. Callers can therefore tell an
                    // unknown layout (null) from a malformed view (exception).
                    if(tag == null) throw new java.lang.RuntimeException("view must have a tag");
                    // The constant string is on the left of equals, so a tag of any Object type
                    // can be compared: a non-String tag simply fails to match and reaches the
                    // throw below.
                    if ("layout/activity_fragment_proxy_0".equals(tag)) {
                        return new com.melvozo.zwt.databinding.ActivityFragmentProxyBindingImpl(bindingComponent, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for activity_fragment_proxy is invalid. Received: " + tag);
                }
                case com.melvozo.zwt.R.layout.fragment_base_refresh: {
                    final Object tag = view.getTag();
                    if(tag == null) throw new java.lang.RuntimeException("view must have a tag");
                    if ("layout/fragment_base_refresh_0".equals(tag)) {
                        return new com.melvozo.zwt.databinding.FragmentBaseRefreshBindingImpl(bindingComponent, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for fragment_base_refresh is invalid. Received: " + tag);
                }
                case com.melvozo.zwt.R.layout.fragment_chat: {
                    final Object tag = view.getTag();
                    if(tag == null) throw new java.lang.RuntimeException("view must have a tag");
                    if ("layout/fragment_chat_0".equals(tag)) {
                        return new com.melvozo.zwt.databinding.FragmentChatBindingImpl(bindingComponent, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
                }
                case com.melvozo.zwt.R.layout.fragment_main: {
                    final Object tag = view.getTag();
                    if(tag == null) throw new java.lang.RuntimeException("view must have a tag");
                    if ("layout/fragment_main_0".equals(tag)) {
                        return new com.melvozo.zwt.databinding.FragmentMainBindingImpl(bindingComponent, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
                }
                case com.melvozo.zwt.R.layout.fragment_personal_info: {
                    final Object tag = view.getTag();
                    if(tag == null) throw new java.lang.RuntimeException("view must have a tag");
                    if ("layout/fragment_personal_info_0".equals(tag)) {
                        return new com.melvozo.zwt.databinding.FragmentPersonalInfoBindingImpl(bindingComponent, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for fragment_personal_info is invalid. Received: " + tag);
                }
                case com.melvozo.zwt.R.layout.head_message: {
                    final Object tag = view.getTag();
                    if(tag == null) throw new java.lang.RuntimeException("view must have a tag");
                    if ("layout/head_message_0".equals(tag)) {
                        return new com.melvozo.zwt.databinding.HeadMessageBindingImpl(bindingComponent, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for head_message is invalid. Received: " + tag);
                }
                case com.melvozo.zwt.R.layout.head_title: {
                    final Object tag = view.getTag();
                    if(tag == null) throw new java.lang.RuntimeException("view must have a tag");
                    if ("layout/head_title_0".equals(tag)) {
                        return new com.melvozo.zwt.databinding.HeadTitleBindingImpl(bindingComponent, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for head_title is invalid. Received: " + tag);
                }
                case com.melvozo.zwt.R.layout.item_news: {
                    final Object tag = view.getTag();
                    if(tag == null) throw new java.lang.RuntimeException("view must have a tag");
                    if ("layout/item_news_0".equals(tag)) {
                        return new com.melvozo.zwt.databinding.ItemNewsBindingImpl(bindingComponent, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for item_news is invalid. Received: " + tag);
                }
                case com.melvozo.zwt.R.layout.item_school: {
                    final Object tag = view.getTag();
                    if(tag == null) throw new java.lang.RuntimeException("view must have a tag");
                    if ("layout/item_school_0".equals(tag)) {
                        return new com.melvozo.zwt.databinding.ItemSchoolBindingImpl(bindingComponent, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for item_school is invalid. Received: " + tag);
                }
                case com.melvozo.zwt.R.layout.view_image: {
                    final Object tag = view.getTag();
                    if(tag == null) throw new java.lang.RuntimeException("view must have a tag");
                    if ("layout/view_image_0".equals(tag)) {
                        return new com.melvozo.zwt.databinding.ViewImageBindingImpl(bindingComponent, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for view_image is invalid. Received: " + tag);
                }
        }
        // Reached only for layout ids with no case above; callers get null, not an exception.
        return null;
    }
    /**
     * The switch has no cases, so this overload returns null for every layoutId and never reads
     * bindingComponent or views.
     */
    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        switch(layoutId) {
        }
        return null;
    }
    /**
     * Inverse of the tag checks in getDataBinder: "layout/item_news_0" gives R.layout.item_news,
     * while null or any tag not listed gives 0. No layout resource has the id 0.
     */
    public int getLayoutId(String tag) {
        // A null tag is answered before the switch, because switching on a null String throws
        // NullPointerException.
        if (tag == null) {
            return 0;
        }
        switch(tag) {
            case "layout/activity_fragment_proxy_0": return com.melvozo.zwt.R.layout.activity_fragment_proxy;
            case "layout/fragment_base_refresh_0": return com.melvozo.zwt.R.layout.fragment_base_refresh;
            case "layout/fragment_chat_0": return com.melvozo.zwt.R.layout.fragment_chat;
            case "layout/fragment_main_0": return com.melvozo.zwt.R.layout.fragment_main;
            case "layout/fragment_personal_info_0": return com.melvozo.zwt.R.layout.fragment_personal_info;
            case "layout/head_message_0": return com.melvozo.zwt.R.layout.head_message;
            case "layout/head_title_0": return com.melvozo.zwt.R.layout.head_title;
            case "layout/item_news_0": return com.melvozo.zwt.R.layout.item_news;
            case "layout/item_school_0": return com.melvozo.zwt.R.layout.item_school;
            case "layout/view_image_0": return com.melvozo.zwt.R.layout.view_image;
        }
        return 0;
    }
    /**
     * Bounds are checked first, so only 0 and 1 resolve: 0 gives "_all" and 1 gives "title". An id
     * of -1 or 2 gives null instead of an ArrayIndexOutOfBoundsException.
     */
    public String convertBrIdToString(int id) {
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }
    /**
     * The table sits in a nested class, so the JVM initializes it only when convertBrIdToString
     * first reads it. The array index is the id, so entries must keep their order.
     */
    private static class InnerBrLookup {
        static String[] sKeys = new String[]{
            "_all"
            ,"title"};
    }
}
