/*
 * The common supertype of the beans that views bind to; it adds no members.
 */
package tsou.lib.base;

public class TsouBean {
}
