/*
 * Checks the generated R class against aapt2: the resources are compiled and linked, aapt2 writes
 * the id it assigned each resource, and every public constant in R's nested classes must appear
 * there with the same value.
 */
package com.TeldaLin.RevengeCardBattle;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class RTest {

    @Test
    public void aapt2LinksEachResourceUnderItsIdInR() throws Exception {
        assertEquals(0, new ProcessBuilder("sh", "-c", "aapt2 compile --dir src/main/res -o target/res.zip && aapt2 link"
                + " -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml"
                + " --emit-ids target/ids.txt -o target/app.apk target/res.zip").inheritIO().start().waitFor());
        // Dots become underscores so resource names match R field names.
        String ids = Files.readString(Path.of("target/ids.txt")).replace('.', '_');
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // The leading colon makes each match start right after the package prefix.
                String line = String.format(":%s/%s = 0x%x\n", type.getSimpleName(), field.getName(), field.getInt(null));
                assertTrue(line, ids.contains(line));
            }
        }
    }
}
