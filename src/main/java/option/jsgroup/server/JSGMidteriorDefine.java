/*
 * Holds the midterior application name and the parameter ID "midterior.id" built from it.
 */
package option.jsgroup.server;

public class JSGMidteriorDefine
{
	/**
	 * midteriorアプリケーション名称。
	 */
	public static final String APP_NAME = "midterior";

	/**
	 * Midteriorが用いるパラメータID。
	 */
	public static final String PARAM_ID = APP_NAME + ".id";

}
