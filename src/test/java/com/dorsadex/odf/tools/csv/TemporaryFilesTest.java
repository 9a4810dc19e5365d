/*
 * Checks that TemporaryFiles.create stores its text as UTF-8, using a character that takes two
 * bytes in UTF-8 so another charset would give different bytes.
 */
package com.dorsadex.odf.tools.csv;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class TemporaryFilesTest {

	@Test
	void createWritesContentAsUtf8() throws IOException {
		Path file = new TemporaryFiles().create("tmp", ".csv", "Zoë");

		assertArrayEquals("Zoë".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(file));
	}
}
