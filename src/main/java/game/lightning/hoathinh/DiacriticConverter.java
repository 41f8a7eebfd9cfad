package game.lightning.hoathinh;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.StringBuilder;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * Substitutes characters through two fixed tables and reads question records
 * from a file, passing every text line through that substitution.
 */
public class DiacriticConverter {

	/**
	 * convert maps accentedChars[i] to plainChars[i], so both tables must keep the same length and
	 * order. If a character appears twice in accentedChars, only its first index is used.
	 */
	private static final char[] accentedChars = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q',
			'r', 's', 't', 'u', 'v', 'x', 'y', 'z', (char) 225, (char) 224, (char) 7843, (char) 227, (char) 7841,
			(char) 259, (char) 7855, (char) 7857, (char) 7859, (char) 7861, (char) 7863, (char) 226, (char) 7845,
			(char) 7847, (char) 7849, (char) 7851, (char) 7853, (char) 233, (char) 232, (char) 7867, (char) 7869,
			(char) 7865, (char) 234, (char) 7871, (char) 7873, (char) 7875, (char) 7877, (char) 7879, (char) 237,
			(char) 236, (char) 7881, (char) 297, (char) 7883, (char) 243, (char) 242, (char) 7887, (char) 245, (char) 7885,
			(char) 244, (char) 7889, (char) 7891, (char) 7893, (char) 7895, (char) 7897, (char) 417, (char) 7899,
			(char) 7901, (char) 7903, (char) 7905, (char) 7907, (char) 250, (char) 249, (char) 7911, (char) 361, (char) 7909,
			(char) 432, (char) 7913, (char) 7915, (char) 7917, (char) 7919, (char) 7921, (char) 253, (char) 7923,
			(char) 7927, (char) 7929, (char) 7925, (char) 273};

	private static final char[] plainChars = {'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'a', 'b', 'c', 'd', 'e', 'f', 'g',
			'v', 'x', 'y', 'z', 'q', 'r', 's', 't', 'u', (char) 253, (char) 7923, (char) 7927, (char) 7929, (char) 7925,
			(char) 273, (char) 432, (char) 7913, (char) 7915, (char) 7917, (char) 7919, (char) 7921, (char) 7895,
			(char) 7897, (char) 417, (char) 7899, (char) 7901, (char) 7903, (char) 7905, (char) 7907, (char) 250,
			(char) 249, (char) 7911, (char) 361, (char) 7909, (char) 243, (char) 242, (char) 7887, (char) 245, (char) 7885,
			(char) 244, (char) 7889, (char) 7891, (char) 7893, (char) 225, (char) 224, (char) 7843,
			(char) 227, (char) 7841, (char) 259, (char) 7855, (char) 7857, (char) 7859, (char) 7861, (char) 7863,
			(char) 226, (char) 7845, (char) 7847, (char) 7849, (char) 7851, (char) 7853, (char) 233, (char) 232,
			(char) 7867, (char) 7869, (char) 7865, (char) 234, (char) 7871, (char) 7873, (char) 7875, (char) 7877,
			(char) 7879, (char) 237, (char) 236, (char) 7881, (char) 297, (char) 7883};

	/**
	 * One buffer is reused by every convert call and is cleared at the start of each call.
	 */
	private StringBuilder result = new StringBuilder();
	private StringBuilder lineBuffer = new StringBuilder();

	/**
	 * Linear search where the first match wins. Returns -1 when the character is absent.
	 */
	private int indexOf(char[] arr, char c) {
		for (int i = 0; i < arr.length; i++)
			if (arr[i] == c) return i;
		return -1;
	}

	/**
	 * Characters missing from accentedChars pass through unchanged. A null input throws
	 * NullPointerException.
	 */
	public String convert(String input) {
		result.clear();
		for (int i = 0; i < input.length(); i++) {
			char c = input.charAt(i);
			int idx = indexOf(accentedChars, c);
			result.append(idx >= 0 ? plainChars[idx] : c);
		}
		return result.toString();
	}

	/**
	 * Each record is seven lines: text, optionB, optionC, optionD, explanation, correctAnswer
	 * (1 to 4 for A to D), optionA. Reading stops at end of file or at the first blank line after
	 * a record. An IOException is printed, and the records already added stay in the list.
	 */
	public void loadRecords(String path, Array<Question> list) {
		BufferedReader reader = Gdx.files.internal(path).reader(1024);
		String line;
		try {
			line = reader.readLine();
			while (line != null) {
				Question r = new Question();
				r.text = convert(line);
				// A file cut off inside a record hands null to convert, which throws, and only
				// IOException is caught.
				r.optionB = convert(reader.readLine());
				r.optionC = convert(reader.readLine());
				r.optionD = convert(reader.readLine());
				r.explanation = convert(reader.readLine());
				// The correctAnswer line must be a decimal integer, or Integer.valueOf throws
				// NumberFormatException.
				r.correctAnswer = Integer.valueOf(reader.readLine());
				r.optionA = convert(reader.readLine());
				list.add(r);
				line = reader.readLine();
				// A blank or whitespace-only line ends the file, so records cannot be separated by
				// blank lines.
				if (line == null || line.trim().isEmpty()) break;
			}
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
