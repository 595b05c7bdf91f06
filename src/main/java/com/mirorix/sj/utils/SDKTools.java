/*
 * Reads a text asset as UTF-8 and joins its lines without separators: a file holding "a" and "b"
 * on two lines gives "ab".
 */
package com.mirorix.sj.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class SDKTools {

    /**
     * The asset's text with its line breaks dropped, or null when it can't be read.
     */
    public static String getAssetConfigs(Context context, String assetName) {
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open(assetName), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line);
            }
        } catch (IOException e) {
            // Any read failure, including a missing asset, returns null instead of partial text;
            // the reader is closed either way.
            return null;
        }
        return text.toString();
    }
}
