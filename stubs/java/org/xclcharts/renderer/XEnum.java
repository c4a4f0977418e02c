// Stand-in for XCL-Charts' XEnum (com.github.xcltapestry:XCL-Charts, served only from JitPack, which the
// reachable registry does not mirror): the chart enums the app's chart styles and title binding name.
package org.xclcharts.renderer;

public class XEnum {
    public enum HorizontalAlign { CENTER }

    public enum VerticalAlign { MIDDLE }

    public enum DotStyle { DOT }

    public enum LineStyle { SOLID }

    public enum Direction { VERTICAL }
}
