/*
 * Reads a text asset line by line into one string using the default charset. Because readLine
 * drops line terminators, the lines are joined with nothing between them. On an IOException the
 * error is printed and whatever was read so far is returned, which is empty if the asset could not
 * be opened.
 */
package app.util2;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetReader {
    public static String readAsset(Context context, String filename) {
        StringBuilder buf = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader in =
                    new BufferedReader(new InputStreamReader(
                            assetManager.open(filename)));
            String str;

            try {
                while ((str = in.readLine()) != null) {
                    buf.append(str);
                }
            } finally {
                in.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return buf.toString();
    }
}
