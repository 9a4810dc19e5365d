package com.dorsadex.odf.tools.csv;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Utility for creating temporary file with content.
 * File will be removed automatically by JVM, when terminated.
 */
public class TemporaryFiles {
	
	/**
	 * Creates temporary file with just name (in default temp directory).
	 * File will be removed automatically by JVM, when terminated.
	 *
	 * @param prefix prefix for file name.
	 * @param suffix suffix for file name (mostly extension).
	 * @return temporary file.
	 * @throws IllegalStateException if temporary file could not be created (IOException).
	 * @see java.io.File#deleteOnExit()
	 */
	public Path create(String prefix, String suffix) {
		try {
			Path tempFile = Files.createTempFile(prefix, suffix);
			// Registered right after creation, so any file created here is scheduled for removal;
			// the removal only happens when the JVM exits normally.
			tempFile.toFile().deleteOnExit();
			return tempFile;
		} catch (IOException e) {
			throw new IllegalStateException("Unable to create temporary file", e);
		}
	}
	
	/**
	 * Creates temporary file with content (in default temp directory).
	 * File will be removed automatically by JVM, when terminated.
	 *
	 * @param prefix  prefix for file name.
	 * @param suffix  suffix for file name (mostly extension).
	 * @param content file content to write.
	 * @return temporary file.
	 * @throws IllegalStateException if temporary file could not be created (IOException).
	 * @see java.io.File#deleteOnExit()
	 */
	public Path create(String prefix, String suffix, String content) {
		try {
			Path tempFile = Files.createTempFile(prefix, suffix);
			// Registered before the write, so a file whose write fails is still removed at exit.
			tempFile.toFile().deleteOnExit();
			// Bytes are always UTF-8, whatever the platform default charset.
			Files.write(tempFile, content.getBytes(StandardCharsets.UTF_8));
			return tempFile;
		} catch (IOException e) {
			throw new IllegalStateException("Unable to create temporary file", e);
		}
	}
}
