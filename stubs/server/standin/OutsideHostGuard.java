/*
 * Stands in for the network a device would have, for runs that start the stand-in server (tests and the
 * README start): a connection to any host but this machine's loopback fails at once. The app names some
 * outside hosts with no LOCAL switch (e.g. CameraFragment's background image); on a device those requests
 * go out, here they end in a refused connection, which the app's code meets as it would meet no network.
 */
package standin;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

final class OutsideHostGuard extends ProxySelector {

    /** A local port nothing listens on (the discard port), so the connection is refused at once. */
    private static final Proxy CLOSED = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9));

    private OutsideHostGuard() {}

    /**
     * Sets the JVM's proxy selector, which HttpURLConnection, OkHttp and plain sockets ask for every
     * connection. By name: each Robolectric sandbox loads this class anew, and a test may have put back
     * the selector it found.
     */
    static synchronized void install() {
        ProxySelector current = ProxySelector.getDefault();
        if (current != null && current.getClass().getName().equals(OutsideHostGuard.class.getName())) return;
        ProxySelector.setDefault(new OutsideHostGuard());
    }

    static boolean isLoopback(String host) {
        if (host == null) return false;
        String h = host.startsWith("[") ? host.substring(1, host.length() - 1) : host;
        return h.equalsIgnoreCase("localhost") || h.startsWith("127.") || h.equals("::1") || h.equals("0:0:0:0:0:0:0:1");
    }

    @Override
    public List<Proxy> select(URI uri) {
        return List.of(isLoopback(uri.getHost()) ? Proxy.NO_PROXY : CLOSED);
    }

    @Override
    public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {}
}
