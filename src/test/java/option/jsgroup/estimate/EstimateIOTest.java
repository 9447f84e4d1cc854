/*
 * Writes two estimates, one with every numeric field and one with only a code, and compares the
 * bytes for both formats.
 */
package option.jsgroup.estimate;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

public class EstimateIOTest
{
	@Test
	public void writesTiosInMs932WithCrlfUnlessSetOtherwise() throws IOException
	{
		List<Estimate> estimates = Arrays.asList(
				new EstimateBuilder().code("A01").name("石膏ボード\"9.5\"").quantity(2).price(1500).amount(3000).getResult(),
				new EstimateBuilder().code("B02").getResult());
		// Only the name is quoted, with inner quotes doubled; unset numbers give empty fields, not
		// 0, and an unset name gives an empty quoted field.
		String expected = "A01,\"石膏ボード\"\"9.5\"\"\",2,1500,3000\r\nB02,\"\",,,\r\n";
		EstimateIO io = new EstimateIO();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		io.write(estimates, out, EstimateFormatType.TIOS);
		assertArrayEquals(expected.getBytes("MS932"), out.toByteArray());

		// The setters change later writes on the same EstimateIO; reset empties the buffer so only
		// the second write is compared.
		io.setEncode("UTF-8");
		io.setLineSeparator("\n");
		out.reset();
		io.write(estimates, out, EstimateFormatType.TIOS);
		assertArrayEquals(expected.replace("\r\n", "\n").getBytes(StandardCharsets.UTF_8), out.toByteArray());
	}

	@Test
	public void writesTopicsProWithEveryFieldQuoted() throws IOException
	{
		List<Estimate> estimates = Arrays.asList(
				new EstimateBuilder().genbaName("山田邸").remark("至急").kaikoubu("1F").signName("田中")
						.orderNo("R-1").trainBukkenNo("K-7").code("C10").quantity(3).getResult(),
				new EstimateBuilder().code("C11").getResult());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new EstimateIO().write(estimates, out, EstimateFormatType.TopicsPro);
		// Eight columns, each quoted, so name, price and amount are absent from TopicsPro; unset
		// values, quantity included, give an empty quoted field.
		assertEquals("\"山田邸\",\"至急\",\"1F\",\"田中\",\"R-1\",\"K-7\",\"C10\",\"3\"\r\n"
				+ "\"\",\"\",\"\",\"\",\"\",\"\",\"C11\",\"\"\r\n", new String(out.toByteArray(), "MS932"));
	}
}
