// Part of the stand-in for the app's cloud backend (see BackendServer): a refusal, answered as
// BaseHttpResponse with success false and this errorCode/errorMessage.
package stubs.server;

final class ApiError extends RuntimeException {
  private static final long serialVersionUID = 1L;

  /** No token, or one this server did not issue. */
  static final String NOT_SIGNED_IN = "0001";
  /** A field the endpoint needs is missing or malformed. */
  static final String BAD_REQUEST = "0002";
  /** The id names nothing the server holds. */
  static final String NOT_FOUND = "0003";
  /** The signed-in user may not do this. */
  static final String FORBIDDEN = "0004";
  /** Verification code wrong, used or expired. */
  static final String BAD_CODE = "0005";
  /** Account already taken, or wrong account/password. */
  static final String ACCOUNT = "0006";
  /** The organisation has no subscription (the app shows its subscribe hint). */
  static final String NOT_SUBSCRIBED = "0008";
  /** The organisation's subscription has run out (the app shows its renew hint). */
  static final String EXPIRED = "0009";
  /** No endpoint at this path. */
  static final String UNKNOWN_PATH = "0404";
  /** The handler failed. */
  static final String SERVER = "0500";

  final String code;

  ApiError(String code, String message) {
    super(message);
    this.code = code;
  }

  static ApiError notFound(String what) {
    return new ApiError(NOT_FOUND, what + " not found");
  }

  static ApiError missing(String field) {
    return new ApiError(BAD_REQUEST, field + " is required");
  }
}
