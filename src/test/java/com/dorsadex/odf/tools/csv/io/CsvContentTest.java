/*
 * Tests the shape rules of CsvContent. Both constructors reject a row narrower than the header:
 * one takes lines whose first entry is the header, the other takes the header and rows apart.
 * getRecords cuts an out-of-range request to the rows present instead of failing.
 */
package com.dorsadex.odf.tools.csv.io;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class CsvContentTest {

	@Test
	void constructorsRejectRowOfWrongWidth() {
		List<String> header = Arrays.asList("a", "b");
		List<String> narrow = Collections.singletonList("x");

		assertThrows(IllegalArgumentException.class, () -> new CsvContent(Arrays.asList(header, narrow)));
		assertThrows(IllegalArgumentException.class,
				() -> new CsvContent(header, Collections.singletonList(narrow)));
	}

	@Test
	void getRecordsClampsRange() {
		List<List<String>> lines = new ArrayList<>();
		lines.add(Collections.singletonList(" n "));
		for (int i = 0; i < 5; i++) {
			lines.add(Collections.singletonList("v" + i));
		}
		CsvContent content = new CsvContent(lines);

		// A start of -3 with a count of 10, over five data rows, still yields all five records.
		assertEquals(5, content.getRecords(-3, 10).size());
		// Start 3 and count 1 pick the fourth data row, keyed by the header trimmed from " n " to
		// "n".
		assertEquals(Collections.singletonList(Collections.singletonMap("n", "v3")), content.getRecords(3, 1));
		assertTrue(content.getRecords(7, 9).isEmpty());
		assertTrue(CsvContent.empty().getRecords().isEmpty());
	}
}
