/*
 * Offers a static shortcut that asks a new UserRepository to update the integral.
 */
package com.melvozo.zwt.develop.helper;

import com.melvozo.student.common.module.UserRepository;

public class IntegralHelper {

    public static void update() {
        new UserRepository().updateIntegral();
    }
}
