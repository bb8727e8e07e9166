/*
 * Serves as the launch screen: its whole layout is one button that opens SampleProjects, and
 * receiveProject copies a bundled asset into the app's private files. onCreate stores the instance
 * in sJRA, which other code uses to reach receiveProject, so sJRA is null until the first
 * onCreate.
 */
package org.calbetec.android;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CalbeTecActivity extends AppCompatActivity {
    public static CalbeTecActivity sJRA;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sJRA = this;
        // Inflated with no parent, so the layout's root view is itself the click target.
        View sampleProjectsButton = getLayoutInflater().inflate(R.layout.activity_scratch_jr, null);
        setContentView(sampleProjectsButton);
        sampleProjectsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CalbeTecActivity.this.startActivity(new Intent(CalbeTecActivity.this, SampleProjects.class));
            }
        });
    }

    // Adds the project at that asset path to the app's own projects, under its file name
    public void receiveProject(Uri project) {
        // Example: path HTML5/Projects/x is read from assets and written as file x in
        // getFilesDir(), replacing any file of that name.
        try (InputStream in = getAssets().open(project.getPath());
             OutputStream out = openFileOutput(project.getLastPathSegment(), MODE_PRIVATE)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
        } catch (IOException e) {
            // Wrapped unchecked, so a missing asset or a failed write throws in the caller.
            throw new RuntimeException(e);
        }
    }
}
