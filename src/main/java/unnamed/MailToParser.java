/*
 * Turns scanned text into an email result. A mailto URI is split into recipients, cc, bcc, subject
 * and body; any other text is accepted only when EmailAddressValidator passes it as a single
 * address. Returns null when neither applies or when the address part fails to decode.
 */
package unnamed;

import java.util.Map;
import java.util.regex.Pattern;

public final class MailToParser extends ResultParser {
	public static final Pattern COMMA_PATTERN = Pattern.compile(",");

	public MailToParser() {
		super(0);
	}

	@Override
	public EmailAddressParsedResult parse(ScanResult result) {
		String rawText = ResultParser.getText(result);
		// The prefix check is case-sensitive: only all-lower or all-upper prefixes match, so other
		// casings take the plain-address path.
		boolean startsWithMailto = rawText.startsWith("mailto:");
		if (!startsWithMailto && !rawText.startsWith("MAILTO:")) {
			if (!EmailAddressValidator.isValid(rawText)) {
				return null;
			}
			return new EmailAddressParsedResult(rawText);
		}
		String address = rawText.substring(7);
		// 63 is '?', the start of the query part
		int queryStart = address.indexOf(63);
		// Example: for mailto:x,y?cc=z, address is x,y?cc=z, '?' sits at index 3, and tos becomes
		// x and y.
		String hostEmail = queryStart >= 0 ? address.substring(0, queryStart) : address;
		String decoded;
		try {
			decoded = ResultParser.decode(hostEmail);
		} catch (IllegalArgumentException e) {
			return null;
		}
		String[] tos;
		if (!decoded.isEmpty()) {
			tos = COMMA_PATTERN.split(decoded);
		} else {
			tos = null;
		}
		Map<String, String> parameters = ResultParser.parseParameters(rawText);
		String body;
		String[] bccs;
		String[] ccs;
		String subject;
		if (parameters != null) {
			// A to parameter is used only when the part before '?' is empty.
			if (tos == null) {
				String to = parameters.get("to");
				if (to != null) {
					tos = COMMA_PATTERN.split(to);
				}
			}
			String cc = parameters.get("cc");
			ccs = cc != null ? COMMA_PATTERN.split(cc) : null;
			String bcc = parameters.get("bcc");
			bccs = bcc != null ? COMMA_PATTERN.split(bcc) : null;
			subject = parameters.get("subject");
			body = parameters.get("body");
		} else {
			ccs = null;
			bccs = null;
			subject = null;
			body = null;
		}
		return new EmailAddressParsedResult(tos, ccs, bccs, subject, body);
	}

	public MailToParser(int unused) {
		super(0);
	}
}
