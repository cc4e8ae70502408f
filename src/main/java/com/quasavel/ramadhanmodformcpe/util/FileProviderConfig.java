/*
 * Stages a resource's files in its own folder under the app's external cache, either by unzipping
 * archives that already sit in that folder or by copying files from a same-named folder in public
 * Downloads. It also derives the FileProvider authority from the package name. Both prepare
 * methods expect the source files to exist already and overwrite earlier output.
 */
package com.quasavel.ramadhanmodformcpe.util;

import android.content.Context;
import android.os.Environment;

import com.quasavel.ramadhanmodformcpe.model.Resource;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Objects;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Config of fileprovider.
 */
public final class FileProviderConfig {

    public final Context context;
    public final String authority;

    public FileProviderConfig(Context context) {
        Objects.requireNonNull(context, "context");
        this.context = context;
        this.authority = context.getPackageName() + ".provider";
    }

    /**
     * The resource's folder in the external cache, where its downloads land and the game reads.
     */
    public File cacheDir(Resource resource) {
        return new File(context.getExternalCacheDir(), resource.name);
    }

    /**
     * Unpacks each downloaded archive of the resource into its cache folder.
     */
    public void prepareArchiveFile(Resource resource) throws IOException {
        File dir = cacheDir(resource);
        for (String file : resource.files) {
            // Archives extract into the folder they are read from; a missing archive throws
            // FileNotFoundException and stops the loop.
            try (ZipInputStream zip = new ZipInputStream(new FileInputStream(new File(dir, file)))) {
                for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                    File out = new File(dir, entry.getName());
                    if (entry.isDirectory()) {
                        out.mkdirs();
                    } else {
                        // Parent folders are made first because Files.copy does not create them;
                        // the copy reads the ZipInputStream only to the end of the current entry.
                        out.getParentFile().mkdirs();
                        Files.copy(zip, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
    }

    /**
     * Copies each file of the resource from the public Downloads folder into its cache folder.
     */
    public void prepareCacheFile(Resource resource) throws IOException {
        File dir = cacheDir(resource);
        File downloads = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), resource.name);
        // The folder is created before copying because each copy targets a file directly inside
        // it; a missing source throws and leaves earlier copies in place.
        dir.mkdirs();
        for (String file : resource.files) {
            try (InputStream in = new FileInputStream(new File(downloads, file))) {
                Files.copy(in, new File(dir, file).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

}
