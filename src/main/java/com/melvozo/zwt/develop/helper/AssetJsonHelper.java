/*
 * Reads a text file from the app's assets into one string, and the two methods share the same
 * loop. Each line from readLine is appended without its line break, so multi-line JSON comes back
 * joined on one line. The methods differ only in what they return when reading fails.
 */
package com.melvozo.zwt.develop.helper;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetJsonHelper {

    /**
     * On an IOException the stack trace is printed and whatever lines were read before the failure
     * are returned, which may be an empty string.
     */
    public static String getJson(String fileName, Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetsManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetsManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Reads the same way as getJson, but any exception makes it return an empty string instead of
     * partial text.
     */
    public static String getFromAssets(String fileName, Context context) {
        String Result = "";
        try (InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            String line = "";
            while ((line = bufReader.readLine()) != null) {
                Result += line;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return Result;
    }
}
