/*
 * Tests CsvWriter on a header and two rows. The string form is checked exactly, and a file round
 * trip must read back equal.
 */
package com.dorsadex.odf.tools.csv.io;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

import com.dorsadex.odf.tools.csv.TemporaryFiles;

class CsvWriterTest {

	private final CsvContent content = new CsvContent(
			Arrays.asList("name", "city"),
			Arrays.asList(Arrays.asList("Ada", "London, UK"), Arrays.asList("Zoë", "Paris")));

	@Test
	void writesHeaderThenQuotedRows() {
		// Lines end in CRLF, and only the field holding a comma is quoted.
		assertEquals("name,city\r\nAda,\"London, UK\"\r\nZoë,Paris\r\n", new CsvWriter().writeToString(content));
	}

	@Test
	void writeFileReadsBackEqual() {
		File file = new TemporaryFiles().create("write", ".csv").toFile();
		new CsvWriter().writeFile(content, file);

		assertEquals(content, new CsvReader().read(file));
	}
}
