// Stand-in for SimplifySpan (cn.iwgang:simplifyspan): SimplifySpanBuild under the shrunk name its
// caller uses.
package cn.iwgang.simplifyspan;

public class a_2 extends SimplifySpanBuild {
}
