/*
 * Turns one estimate into one text line; EstimateIO appends the separator.
 */
package option.jsgroup.estimate;

public interface EstimateStringConverter
{
	/**
	 * 見積項目を1行分の文字列に変換して返す。
	 */
	public String toString(Estimate e);
	
}
