/*
 * Writes estimates as text lines in a chosen format. The type selects a converter, then each
 * estimate becomes one line followed by the separator, encoded with mEncode. The defaults are
 * MS932 and CRLF. The stream is flushed but not closed, so the caller still owns it.
 */
package option.jsgroup.estimate;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Collection;
import java.util.Iterator;

import option.jsgroup.estimate.toex.ToexEstimateWriter;
import option.jsgroup.estimate.topics.TopicsEstimateWriter;

public class EstimateIO
{
	private String mEncode = "MS932";
	private String mLineSeparator = "\r\n";
	
	public void write(Collection<Estimate> eset, OutputStream ost, EstimateFormatType type) throws IOException
	{
		EstimateStringConverter toStr = null;
		
		// A null type makes the switch throw NullPointerException.
		switch(type){

			case TIOS:
				toStr = new ToexEstimateWriter();
				break;
				
			case TopicsPro:
				toStr = new TopicsEstimateWriter();
				break;
				
			default:
				throw new IOException("Unsupported format " + type);
		}
		// An unknown encoding name makes this constructor throw UnsupportedEncodingException,
		// which is an IOException.
		PrintStream ps = new PrintStream(ost, false, mEncode);
		Iterator<Estimate> it = eset.iterator();
		while(it.hasNext()){
			Estimate e = it.next();
			
			ps.print(toStr.toString(e));
			ps.print(mLineSeparator);
		}
		ps.flush();
	}

	public String getEncode()
	{
		return mEncode;
	}

	public void setEncode(String mEncode)
	{
		this.mEncode = mEncode;
	}

	public String getLineSeparator()
	{
		return mLineSeparator;
	}

	public void setLineSeparator(String mLineSeparator)
	{
		this.mLineSeparator = mLineSeparator;
	}
	
}
