/*
 * Reads the byte array passed under the DIGEST extra, compares it with a fixed sixteen-byte
 * constant, and shows a success or failure message in the WebView.
 */
package com.test.locked;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;

public class UnlockActivity extends AppCompatActivity {

    private static final byte[] TARGET = {-74,56,-99,-111,95,98,-38,-116,-5,76,-18,-84,-65,-112,31,-81};

    private static byte[][] split(byte[] data, int size) {
        // Ceiling division: a length of 10 with size 4 gives n = 3.
        int n = data.length / size + ((data.length % size > 0) ? 1 : 0);
        byte[][]  ret = new byte[n][];
        // Fills full chunks first, leaving the last slot for any remainder; length 10 and size 4
        // yield chunks of 4, 4 and 2.
        for (int i = 0; i < n - ((data.length % size > 0) ? 1 : 0); i++) {
            ret[i] = Arrays.copyOfRange(data, i*size, i*size+size);
        }
        if (data.length % size > 0) {
            ret[n-1] = Arrays.copyOfRange(data, size*(n-1), size*(n-1) + data.length % size);
        }
        return ret;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unlock);
        Intent intent = getIntent();
        byte[] digest = intent.getByteArrayExtra("DIGEST");

        WebView mywebview = findViewById(R.id.canvas);
        // Arrays.equals is false for a missing (null) extra or a length other than sixteen, so
        // both cases show the failure message.
        if (Arrays.equals(digest, TARGET))
            mywebview.loadData("<h3>Congrats! Now go submit your flag :)</h3>", "text/html; charset=utf-8", "UTF-8");
        else
            mywebview.loadData("<h3>WRONG PASSWORD!</h3>", "text/html; charset=utf-8", "UTF-8");
    }


}
