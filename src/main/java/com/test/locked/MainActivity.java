package com.test.locked;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    // Used to load the 'native-lib' library on application startup.
    static {
        // The library must be loaded before transform is first called, or the call throws
        // UnsatisfiedLinkError; the static block runs once when the class loads.
        System.loadLibrary("native-lib");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Button unlock = findViewById(R.id.unlock);
        unlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditText pEdit = findViewById(R.id.password);
                String password = pEdit.getText().toString();
                // The raw password never leaves this activity; only the digest returned by the
                // native transform is passed on.
                byte[] digest = transform(password);
                Intent intent = new Intent(MainActivity.this, UnlockActivity.class);
                // The extra key must match the key UnlockActivity reads, or it receives null.
                intent.putExtra("DIGEST", digest);
                startActivity(intent);
            }
        });
    }

    /**
     * A native method that is implemented by the 'native-lib' native library,
     * which is packaged with this application.
     */
    public native byte[] transform(String pw);
}
