// Stand-in for the app's hidden-string decoder, written for this project. It decodes nothing: for an
// encoded string it returns the value that stubs/settings.properties gives for this machine under
// "decrypt.<encoded string>" ("${stub.port}" in a value becomes the stub server's port).
package com.garvira;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Properties;

public final class StringDecryptor {
    private static Properties settings;

    private StringDecryptor() {
    }

    /** The settings file: -Dstubs.dir, else the first stubs/ found from the working directory up. */
    static synchronized Properties settings() {
        if (settings == null) {
            File dir = System.getProperty("stubs.dir") != null ? new File(System.getProperty("stubs.dir")) : null;
            for (File d = new File("").getAbsoluteFile(); dir == null && d != null; d = d.getParentFile()) {
                if (new File(d, "stubs/settings.properties").isFile()) dir = new File(d, "stubs");
            }
            settings = new Properties();
            try (FileReader reader = new FileReader(new File(dir, "settings.properties"))) {
                settings.load(reader);
            } catch (IOException | NullPointerException e) {
                throw new IllegalStateException("stubs/settings.properties not found", e);
            }
        }
        return settings;
    }

    public static String decrypt(String encoded) {
        String value = settings().getProperty("decrypt." + encoded);
        if (value == null) throw new IllegalArgumentException("no setting for " + encoded);
        return value.replace("${stub.port}", settings().getProperty("stub.port"));
    }
}
