// Stand-in for Matisse's image engine (not served here): RefundWebActivity hands one to the
// selection builder; the system picker draws its own thumbnails, so it has nothing to do.
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
