/*
 * Builds the TopicsPro line from mGenbaName, mRemark, mKaikoubu, mSignName, mOrderNo,
 * mTrainBukkenNo, mCode and mQuantity, in the order listed on that enum constant. Every column
 * passes through JSGCsvUtil.toCsvString with commas between. A null quantity is turned into an
 * empty string first; the string fields are passed as they are.
 */
package option.jsgroup.estimate.topics;

import option.jsgroup.estimate.Estimate;
import option.jsgroup.estimate.EstimateStringConverter;
import option.jsgroup.util.JSGCsvUtil;

/**
 * TopicsPro見積りのファイル内容を文字列化する。
 */
public class TopicsEstimateWriter implements EstimateStringConverter
{
	@Override
	public String toString(Estimate e)
	{
		StringBuilder sb = new StringBuilder(100);
		sb.append(JSGCsvUtil.toCsvString(e.mGenbaName));
		sb.append(',');
		sb.append(JSGCsvUtil.toCsvString(e.mRemark));
		sb.append(',');
		sb.append(JSGCsvUtil.toCsvString(e.mKaikoubu));
		sb.append(',');
		sb.append(JSGCsvUtil.toCsvString(e.mSignName));
		sb.append(',');
		sb.append(JSGCsvUtil.toCsvString(e.mOrderNo));
		sb.append(',');
		sb.append(JSGCsvUtil.toCsvString(e.mTrainBukkenNo));
		sb.append(',');
		sb.append(JSGCsvUtil.toCsvString(e.mCode));
		sb.append(',');
		sb.append(JSGCsvUtil.toCsvString(e.mQuantity == null ? "" : e.mQuantity.toString()));
		return sb.toString();
	}
	
}
