/*
 * Runs aapt over the built APK and checks each id in the R classes against the resource table
 * dump, and the package line against BuildConfig.
 */
package com.quavinor.wr;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class AppTest {
  static String dump(String what) throws Exception {
    Process p = new ProcessBuilder("aapt", "dump", what, "target/wr.apk").start();
    // Returns only the tool's standard output as text.
    return new String(p.getInputStream().readAllBytes());
  }

  @Test
  public void eachIdNamesItsResource() throws Exception {
    String resources = dump("resources");
    for (Class<?> type : R.class.getClasses()) {
      for (Field f : type.getFields()) {
        // Style field names carry underscores where the resource names have dots, so they are
        // mapped back.
        String name = type == R.style.class ? f.getName().replace('_', '.') : f.getName();
        // The id is padded to eight hex digits, so 0x7f010000 must appear exactly as listed.
        String line = String.format("0x%08x com.quavinor.wr:%s/%s:", f.getInt(null), type.getSimpleName(), name);
        assertTrue(line, resources.contains(line));
      }
    }
  }

  @Test
  public void manifestMatchesBuildConfig() throws Exception {
    String badging = dump("badging");
    // The trailing space stops a longer version name from matching.
    String want = String.format("package: name='%s' versionCode='%d' versionName='%s' ",
        BuildConfig.APPLICATION_ID, BuildConfig.VERSION_CODE, BuildConfig.VERSION_NAME);
    assertTrue(badging, badging.startsWith(want));
  }
}
