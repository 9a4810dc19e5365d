/*
 * Tests CsvReader on in-memory text and on a file. The same input read both ways must give equal
 * content. Column case is applied to headers only, and failures must surface as the exception
 * types asserted here.
 */
package com.dorsadex.odf.tools.csv.io;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.dorsadex.odf.tools.csv.TemporaryFiles;

class CsvReaderTest {

	/**
	 * A leading byte order mark, spaces around the header names and a quoted field holding a comma
	 * each exercise a separate parsing rule.
	 */
	private static final String INPUT = "\uFEFF name , city\nAda,\"London, UK\"\n";

	private final CsvReader reader = new CsvReader();

	@Test
	void readsStringAndFileWithTrimmedHeadersWithoutBom() {
		CsvContent content = reader.read(INPUT);

		assertEquals(Arrays.asList("name", "city"), content.getHeaders().asList());
		Map<String, String> record = new LinkedHashMap<>();
		record.put("name", "Ada");
		record.put("city", "London, UK");
		assertEquals(Arrays.asList(record), content.getRecords());

		File file = new TemporaryFiles().create("read", ".csv", INPUT).toFile();
		// Reading the same text from a file must match the string result, so equality compares
		// values rather than identity.
		assertEquals(content, reader.read(file));
	}

	@Test
	void columnCaseAppliesToHeadersOnly() {
		String input = "Name,CiTy\nAda,lonDon\n";

		// Values such as "lonDon" keep their case under every setting.
		assertEquals("[{name=Ada, city=lonDon}]", new CsvReader(CsvColumnCase.LOWER).read(input).getRecords().toString());
		assertEquals("[{NAME=Ada, CITY=lonDon}]", new CsvReader(CsvColumnCase.UPPER).read(input).getRecords().toString());
		assertEquals("[{Name=Ada, CiTy=lonDon}]", reader.read(input).getRecords().toString());
	}

	@Test
	void failures() {
		File missing = new File("missing-" + System.nanoTime() + ".csv");
		// The error for a missing file must name the path.
		IllegalStateException e = assertThrows(IllegalStateException.class, () -> reader.read(missing));
		assertTrue(e.getMessage().contains(missing.toString()));

		// A second row with one field under two headers is a width error.
		assertThrows(IllegalArgumentException.class, () -> reader.read("a,b\nx\n"));
		// An opening quote that never closes ends the input inside a field.
		assertThrows(IllegalStateException.class, () -> reader.read("a,b\n\"x,y"));
	}
}
