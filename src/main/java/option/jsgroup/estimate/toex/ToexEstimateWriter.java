/*
 * Builds the TIOS line code,name,quantity,price,amount in the column order noted on that enum
 * constant. A null field gives an empty column but keeps its comma. Only the name goes through
 * JSGCsvUtil.toCsvString; code and numbers are written raw.
 */
package option.jsgroup.estimate.toex;

import option.jsgroup.estimate.Estimate;
import option.jsgroup.estimate.EstimateStringConverter;
import option.jsgroup.util.JSGCsvUtil;

/**
 * Toex見積りのファイル内容を文字列化する。
 */
public class ToexEstimateWriter implements EstimateStringConverter
{
	@Override
	public String toString(Estimate e)
	{
		StringBuilder sb = new StringBuilder(100);
		if(e.mCode != null) sb.append(e.mCode);
		sb.append(',');
		sb.append(JSGCsvUtil.toCsvString(e.mName));
		sb.append(',');
		if(e.mQuantity != null) sb.append(e.mQuantity);
		sb.append(',');
		if(e.mPrice != null) sb.append(e.mPrice);
		sb.append(',');
		if(e.mAmount != null) sb.append(e.mAmount);
		return sb.toString();
	}
}
