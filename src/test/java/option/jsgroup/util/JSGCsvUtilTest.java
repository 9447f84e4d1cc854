/*
 * Checks toCsvString with an apostrophe as quote: only it is doubled, and null gives an empty
 * quoted field.
 */
package option.jsgroup.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

public class JSGCsvUtilTest
{
	@Test
	public void quotesWithAnotherQuoteChar()
	{
		assertEquals("'it''s \"9\"'", JSGCsvUtil.toCsvString("it's \"9\"", '\''));
		assertEquals("''", JSGCsvUtil.toCsvString(null, '\''));
	}
}
