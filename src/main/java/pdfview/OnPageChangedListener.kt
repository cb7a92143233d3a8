package pdfview

/**
 * Told when the page shown by a PDF view changes; PdfPageView.setOnPageChangedListener takes it.
 */
interface OnPageChangedListener
