/*
 * Declares two operations for pack files: export to a path string, and a load hook.
 */
package io.github.tt432.dokimobs;

public interface CosPackFile {
    void export(String path);

    void onLoad();
}
