/*
 * Switches status bar icons and text between dark and light on two vendor builds by reaching
 * hidden window flags through reflection. Each method returns true only when every reflective step
 * succeeded; a null window, or any exception such as a missing flag class or field on the device,
 * is swallowed and yields false.
 */
package com.welritro.tools;

import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 状态栏样式工具：设置状态栏模式/字体颜色
 */
public class StatusBarUtils {

    /**
     * 设置小米手机状态栏模式
     *
     * @param window  当前界面window
     * @param isLight 点亮模式true/false
     */
    public static boolean MIUISetStatusBarLightMode(Window window, boolean isLight) {
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                // The flag value is read from a vendor class by name, so on other devices
                // Class.forName throws and the method returns false.
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                // setExtraFlags(value, mask) changes only the bits in the mask: passing the flag
                // as both turns it on, and passing 0 with the flag as mask clears it.
                Method extraFlagMethod = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (isLight) {
                    extraFlagMethod.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
                } else {
                    extraFlagMethod.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * 设置魅族手机状态栏模式
     *
     * @param window  当前界面window
     * @param isLight 点亮模式true/false
     */
    public static boolean FlymeSetStatusBarLightMode(Window window, boolean isLight) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag constant is static, so it is read with a null receiver, while
                // meizuFlags is an instance field of the window's current attributes.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (isLight) {
                    // Sets or clears only this one bit and keeps the others; for example, value
                    // 0b0100 with bit 0b0001 becomes 0b0101 when light and stays 0b0100 otherwise.
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The changed attributes take effect only once they are written back to the
                // window.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }
}
