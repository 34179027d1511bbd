// Stand-in for the RongCloud IM SDK (not available from a registry): the input bar's layout styles.
package io.rong.imkit;

public class InputBar {
    public enum Style {
        /** Text box with the emoticon and plugin toggles. */
        STYLE_EXTENSION_CONTAINER
    }
}
