package app.model

/** Running total of a scan. */
class ScanSummary(val kind: Int) {
    var total = 0L
}
