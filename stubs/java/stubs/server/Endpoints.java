// Part of the stand-in for the app's cloud backend (see BackendServer): one area of the API
// (user/, org/, game/ ...). Each area registers its paths on the Router; BackendServer lists the
// areas.
package stubs.server;

interface Endpoints {
  void register(Router router);
}
