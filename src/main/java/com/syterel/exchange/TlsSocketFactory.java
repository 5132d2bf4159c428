/*
 * Supplies TLS sockets to Apache HttpClient through its SocketFactory and LayeredSocketFactory
 * interfaces. The constructor builds one SSLContext. Every socket from it, whether created fresh
 * or layered over an existing socket, passes through enableTls to limit its protocols.
 * connectSocket binds, connects using the timeouts from HttpParams, then checks the host name
 * before returning the socket. Checked exceptions escape undeclared through rethrow.
 */
package com.syterel.exchange;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.apache.http.conn.scheme.LayeredSocketFactory;
import org.apache.http.conn.scheme.SocketFactory;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

import unnamed.EmptyResponseListener;

class TlsSocketFactory implements LayeredSocketFactory, SocketFactory {

	private SSLSocketFactory sslSocketFactory;

	public TlsSocketFactory() {
		try {
			SSLContext sslContext = SSLContext.getInstance("TLS");
			// default trust managers verify the server certificate chain
			sslContext.init(null, null, new SecureRandom());
			sslSocketFactory = sslContext.getSocketFactory();
		} catch (Exception ex) {
			EmptyResponseListener.fail(ex.getMessage());
			throw null;
		}
	}

	// Restricts SSL sockets to the TLS protocol versions.
	private static Socket enableTls(Socket socket) {
		if (socket != null) {
			if (socket instanceof SSLSocket) {
				((SSLSocket) socket).setEnabledProtocols(new String[] { "TLSv1", "TLSv1.1", "TLSv1.2" });
			}
		}
		return socket;
	}

	/**
	 * A passed socket that is not an SSLSocket fails the cast with ClassCastException. A local
	 * port given without an address binds to the wildcard address, so null with port 8080 binds
	 * every interface on port 8080.
	 */
	public Socket connectSocket(Socket socket, String host, int port, InetAddress localAddress, int localPort, HttpParams params) throws SocketException {
		try {
			int connectionTimeout = HttpConnectionParams.getConnectionTimeout(params);
			int soTimeout = HttpConnectionParams.getSoTimeout(params);

			InetSocketAddress remoteAddress = new InetSocketAddress(host, port);
			SSLSocket sslsock = (SSLSocket) ((socket != null) ? socket : createSocket());

			if ((localAddress != null) || (localPort > 0)) {
				// we need to bind explicitly
				if (localPort < 0)
					localPort = 0; // indicates "any"

				InetSocketAddress isaBind = new InetSocketAddress(localAddress, localPort);
				sslsock.bind(isaBind);
			}

			sslsock.connect(remoteAddress, connectionTimeout);
			sslsock.setSoTimeout(soTimeout);

			// Asking for the session starts the handshake if it has not run yet. If the default
			// verifier rejects the host, the socket is closed before the exception is thrown so it
			// does not stay open.
			if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(host, sslsock.getSession())) {
				sslsock.close();
				throw new SSLPeerUnverifiedException("Host name not verified: " + host);
			}

			return sslsock;
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public Socket createSocket() {
		Socket s;
		try {
			s = enableTls(sslSocketFactory.createSocket());
		} catch (IOException e) {
			throw rethrow(e);
		}
		return s;
	}

	/**
	 * Every instance equals every other instance of exactly this class, while subclasses never
	 * match; hashCode is the same for all instances to stay consistent with this.
	 */
	public boolean equals(Object object) {
		return ((object != null) && object.getClass().equals(TlsSocketFactory.class));
	}

	public int hashCode() {
		return TlsSocketFactory.class.hashCode();
	}

	public boolean isSecure(Socket sock) {
		return true;
	}

	public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
		return enableTls(sslSocketFactory.createSocket(s, host, port, autoClose));
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
		// The cast is erased and T is inferred as RuntimeException at call sites, so the original
		// throwable propagates unchanged; the return type only lets callers write throw
		// rethrow(e).
		throw (T) e;
	}
}
