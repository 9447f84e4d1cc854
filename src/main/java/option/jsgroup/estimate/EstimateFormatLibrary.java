/*
 * Reads a comma-separated table of condition and format columns, then picks the output format for
 * a file name. loadLibrary must run before findFormat, since mFormats stays null until loading. A
 * row whose condition is exactly "default" becomes the fallback; other rows are kept in file
 * order, and the first one that matches wins.
 */
package option.jsgroup.estimate;

import com.kt.io.FileIOUtil;
import com.kt.util.StringToken3;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class EstimateFormatLibrary
{
	ArrayList<EstimateFormat> mFormats;
	EstimateFormat mDefaultFormat;

	public EstimateFormatLibrary()
	{
	}
	
	public void loadLibrary(InputStream is)
	{
		// Defaults: MS932 text with a title line, and surrounding quotes removed.
		loadLibrary(is, "MS932", true, true);
	}
	
	/**
	 * ストリームの内容に基づきライブラリをロードする。コメント行を除いて、titleLineが真なら最初の行はタイトル行とみなす。
	 * @param is
	 * @param encoding 文字コード名
	 * @param titleLine タイトル行の有無
	 * @param trimQuote ""を外すか
	 */
	public void loadLibrary(InputStream is, String encoding, boolean titleLine, boolean trimQuote)
	{
		mFormats = new ArrayList<EstimateFormat>();
		try{
			ArrayList<String> values = new ArrayList<String>();
			BufferedReader br  = new BufferedReader(new InputStreamReader(is, encoding));
			for (String line; (line = br.readLine()) != null;){
				
				// Comment lines are skipped before the title check, so a leading "#" line does not
				// use up the title row.
				if(line.startsWith("#")){
					continue;
					
				}
				StringToken3 st = new StringToken3(line, ",");
				if(titleLine){
					titleLine = false;
					continue;
					
				}
				values.clear();
				while(st.hasMoreElements()){
					String val = st.nextToken();
					if(val != null){
						val = val.trim();
						if(trimQuote){
							// Only a value that both starts and ends with a quote is unwrapped:
							// "\"TIOS\"" becomes TIOS, and quotes inside the value stay.
							if(val.matches("\".*\"")){
								val = val.substring(1, val.length() - 1);
							}
							
						}
						
					}
					values.add(val);
					
				}
				// A row with fewer than two columns, or a format name that valueOf does not know
				// (the match is case-sensitive, so "tios" fails), throws here and is skipped.
				try{
					EstimateFormat fmt = new EstimateFormat();
					fmt.mCond = values.get(0);
					fmt.mFormat = EstimateFormatType.valueOf(values.get(1));
					if(EstimateFormat.DEFAULT_COND.equals(fmt.mCond)){
						mDefaultFormat = fmt;
					} else{
						mFormats.add(fmt);
						
					}
				}catch(RuntimeException e){
					//エラー無視して次へ
					
				}
			}
			br.close();
		}catch(IOException e){
			e.printStackTrace();
			throw new RuntimeException(e);
		}finally{
			FileIOUtil.close(is);
		}
	}
	
	public EstimateFormatType findFormat(String baseFileName)
	{
		EstimateFormatType format;
		// With no default row the fallback is TIOS.
		if(mDefaultFormat != null){
			format = mDefaultFormat.mFormat;
			
		} else{
			// 指定の無い場合はTIOS
			format = EstimateFormatType.TIOS;
			
		}
		for(EstimateFormat f : mFormats){
			if(f.mFormat == null){
				continue;
			}
			if(f.match(baseFileName)){
				format = f.mFormat;
				break;
				
			}
		}
		return format;
	}

}
