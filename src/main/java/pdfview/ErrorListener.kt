package pdfview

/**
 * Told when a PDF cannot be shown; PdfViewer's constructor takes it.
 */
interface ErrorListener
