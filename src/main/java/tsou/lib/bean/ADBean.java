package tsou.lib.bean;

/**
 * An ad of the banner: its title, picture (the logo) and link.
 */
public class ADBean extends ChannelBean {
}
