/*
 * Copies a directory tree depth-first, replacing files that already exist at the target.
 */
package com.my.heroesofutopia;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileUtils {

    // False when src is no directory or a copy fails.
    public static boolean copyDir(String src, String dst) {
        File[] files = new File(src).listFiles();
        // dst is used if it is already a directory, otherwise it is created with its parents; if
        // that fails, nothing is copied.
        if (files == null || !(new File(dst).isDirectory() || new File(dst).mkdirs())) {
            return false;
        }
        for (File file : files) {
            File target = new File(dst, file.getName());
            if (file.isDirectory()) {
                if (!copyDir(file.getPath(), target.getPath())) {
                    // A failed subtree ends the whole copy, and files copied so far stay where
                    // they are.
                    return false;
                }
            } else {
                try {
                    Files.copy(file.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                } catch (IOException e) {
                    return false;
                }
            }
        }
        return true;
    }
}
