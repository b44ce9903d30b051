/*
 * Holds four public static integer values, each named after a font face and weight.
 */
package app.res4;

public abstract class FontIds {
	public static int inter_bold = 2131296258;
	public static int quicksand_bold = 2131296266;
	public static int quicksand_medium = 2131296267;
	public static int quicksand_regular = 2131296268;
}
