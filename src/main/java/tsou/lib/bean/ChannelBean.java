/*
 * Holds one channel's title, picture path and link, which Gson fills from JSON by field name. It
 * has no setters, so only deserialization gives it values.
 */
package tsou.lib.bean;

import tsou.lib.base.TsouBean;

/**
 * A channel of the home page, as the content server lists it.
 */
public class ChannelBean extends TsouBean {
	private String title;
	private String logo;
	private String url;

	public String getTitle() {
		return title;
	}

	/** The picture, relative to the content server's base URL. */
	public String getLogo() {
		return logo;
	}

	public String getUrl() {
		return url;
	}
}
