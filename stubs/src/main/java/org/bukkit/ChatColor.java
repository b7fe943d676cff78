// Stand-in for the Bukkit API (not served by any registry reached here): the codes the plug-in uses.
package org.bukkit;

/**
 * Chat colour and format codes; each prints as the section sign followed by its code.
 */
public enum ChatColor {
	/**
	 * Only these six codes exist here; Bukkit defines every colour and format.
	 */
	DARK_RED('4'), GREEN('a'), RED('c'), YELLOW('e'), BOLD('l'), UNDERLINE('n');
	
	private static final char SECTION_SIGN = '\u00A7';
	private static final String CODES = "0123456789abcdefklmnor";
	private final char code;
	
	ChatColor(final char code) {
		this.code = code;
	}
	
	@Override
	public String toString() {
		return SECTION_SIGN + "" + this.code;
	}
	
	/**
	 * Turns altColorChar followed by a colour or format code (either case) into the section sign
	 * and that code; any other use of altColorChar is left as it is.
	 */
	public static String translateAlternateColorCodes(final char altColorChar, final String textToTranslate) {
		final char[] chars = textToTranslate.toCharArray();
		for (int i = 0; i < chars.length - 1; i++) {
			final char next = Character.toLowerCase(chars[i + 1]);
			if (chars[i] == altColorChar && CODES.indexOf(next) >= 0) {
				chars[i] = SECTION_SIGN;
				chars[i + 1] = next;
			}
		}
		return new String(chars);
	}
}
