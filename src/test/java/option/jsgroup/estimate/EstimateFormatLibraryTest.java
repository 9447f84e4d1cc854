/*
 * Loads format tables from ASCII text and checks how findFormat picks a format for a file name.
 */
package option.jsgroup.estimate;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

public class EstimateFormatLibraryTest
{
	private static EstimateFormatLibrary load(String text)
	{
		EstimateFormatLibrary library = new EstimateFormatLibrary();
		library.loadLibrary(new ByteArrayInputStream(text.getBytes(StandardCharsets.US_ASCII)));
		return library;
	}

	@Test
	public void findsFormatByFirstMatchingPrefixElseDefault()
	{
		// Expects quotes stripped and case ignored (Abc matches abcd.csv, ab matches ABX.csv), and
		// xyz.csv, whose row names no known format, still to get TopicsPro, as the default row
		// names.
		EstimateFormatLibrary library = load("# output formats\nprefix,format\n"
				+ "\"Abc\",TopicsPro\nab,TIOS\nxyz,Unknown\n\"default\",TopicsPro\n");
		assertEquals(EstimateFormatType.TopicsPro, library.findFormat("abcd.csv"));
		assertEquals(EstimateFormatType.TIOS, library.findFormat("ABX.csv"));
		assertEquals(EstimateFormatType.TopicsPro, library.findFormat("xyz.csv"));
	}

	@Test
	public void findsTiosWithoutDefaultRow()
	{
		// With no default row, an unmatched name gets TIOS.
		assertEquals(EstimateFormatType.TIOS, load("prefix,format\nab,TopicsPro\n").findFormat("xyz.csv"));
	}
}
