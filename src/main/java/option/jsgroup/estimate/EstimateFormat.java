/*
 * Pairs a file-name prefix condition with the output format to use for names that begin with it.
 * match ignores letter case, and a condition equal to "default" in any case matches every name,
 * null included. equals and hashCode compare both fields exactly, with letter case, and treat two
 * nulls as equal.
 */
package option.jsgroup.estimate;

import java.io.Serializable;

public class EstimateFormat implements Serializable
{
	public static final String DEFAULT_COND = "default";

	public EstimateFormat()
	{
	}
	
	public EstimateFormat(String cond, EstimateFormatType format)
	{
		mCond = cond;
		mFormat = format;
	}
	
	/**
	 * Example: mCond "Shop" matches "shopA.csv", because both sides are lower-cased before
	 * startsWith. A null src fails unless the condition is the default. mCond must be non-null
	 * here.
	 */
	public boolean match(String src)
	{
		if(!DEFAULT_COND.equals(mCond.toLowerCase())){
			if(src == null){
				return false;
				
			} else{
				if(!src.toLowerCase().startsWith(mCond.toLowerCase())){
					return false;
				}
				
			}
			
		}
		return true;
	}

	/** 部分一致 **/
	public String mCond;
	/** 出力フォーマット種類 **/
	public EstimateFormatType mFormat;
	
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + ((mCond == null) ? 0 : mCond.hashCode());
		result = prime * result + ((mFormat == null) ? 0 : mFormat.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if(this == obj) return true;
		if(obj == null) return false;
		if(getClass() != obj.getClass()) return false;
		EstimateFormat other = (EstimateFormat)obj;
		if(mCond == null){
			if(other.mCond != null) return false;
		} else if(!mCond.equals(other.mCond)) return false;
		if(mFormat == null){
			if(other.mFormat != null) return false;
		} else if(!mFormat.equals(other.mFormat)) return false;
		return true;
	}
	
}
