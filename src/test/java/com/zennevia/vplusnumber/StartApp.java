package com.zennevia.vplusnumber;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: the server stand-in up, the manifest's launcher activity started as
 * Android starts it; prints what the first screen shows and saves it as target/first-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {
    @Test
    public void start() throws Exception {
        Activity first = launch();
        View root = first.getWindow().getDecorView();
        System.out.println("First screen: " + first.getClass().getName());
        System.out.println(texts(root));
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/first-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }
}
