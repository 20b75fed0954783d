/*
 * Configures and reads application-protocol negotiation on an SSLSocket in one of two modes fixed
 * by the constructor used. In AndroidAlpn mode, Applier wrappers are called on the socket itself.
 * In JettyAlpn mode, static reflected methods register, look up and remove a per-socket dynamic
 * proxy whose AlpnHandler holds the offered names and the outcome. selectedProtocol reads what
 * configureAlpn set up, and cleanUpSocket drops the registration in that mode. The field names fit
 * the Applier mode; in the reflective mode the same fields hold other methods, as noted where each
 * is used.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.security.Provider;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import javax.net.ssl.SSLSocket;

public final class AlpnPlatform extends PlatformBase
{
    private static final int AndroidAlpn = 0;
    private static final int JettyAlpn = 1;

    /**
     * Reflective mode: setUseSessionTickets, setHostname and getAlpnSelectedProtocol are used as
     * the register, lookup and remove methods in configureAlpn, selectedProtocol and
     * cleanUpSocket, and the two classes become the interfaces the proxy implements.
     */
    public AlpnPlatform(Method setUseSessionTickets, Method setHostname, Method getAlpnSelectedProtocol, Class sslProviderClass, Class selectedProtocolClass, Provider mProvider)
    {
        super(mProvider);

        type = JettyAlpn;
        this.setUseSessionTickets = setUseSessionTickets;
        this.setHostname = setHostname;
        this.getAlpnSelectedProtocol = getAlpnSelectedProtocol;
        this.setAlpnProtocols = sslProviderClass;
        this.selectedProtocolClass = selectedProtocolClass;
    }

    /**
     * Applier mode: the NegotiationMode given here is what negotiationMode later returns.
     */
    public AlpnPlatform(Applier setUseSessionTickets, Applier setHostname, Applier getAlpnSelectedProtocol, Applier setAlpnProtocols, Provider mProvider, NegotiationMode selectedProtocolClass)
    {
        super(mProvider);

        type = AndroidAlpn;
        this.setUseSessionTickets = setUseSessionTickets;
        this.setHostname = setHostname;
        this.getAlpnSelectedProtocol = getAlpnSelectedProtocol;
        this.setAlpnProtocols = setAlpnProtocols;
        this.selectedProtocolClass = selectedProtocolClass;
    }

    /**
     * The type selects how the fields below are used: Applier instances for AndroidAlpn,
     * reflected methods and classes for JettyAlpn.
     */
    public final int type;
    /**
     * Typed as Object because each field holds an Applier in one mode and a Method in the other;
     * every use casts according to type.
     */
    public final Object setUseSessionTickets, setHostname, getAlpnSelectedProtocol;
    public final Object setAlpnProtocols;
    /**
     * Serializable is a common supertype of Class and NegotiationMode, the two kinds of value this
     * field takes in the two modes.
     */
    public final Serializable selectedProtocolClass;

    @Override
    public final void configureAlpn(SSLSocket socket, String hostname, List protocols)
    {
        switch (type)
        {
            case AndroidAlpn:
                Applier setApplicationProtocols = (Applier) setAlpnProtocols;
                // Session tickets and the hostname are set only when a hostname is supplied; a
                // null hostname skips both.
                if (hostname != null) {
                    ((Applier) setUseSessionTickets).invokeOptional(socket, Boolean.TRUE);
                    ((Applier) setHostname).invokeOptional(socket, hostname);
                }

                // Protocols are set only if the socket's class has the method, and the list goes
                // through encodeProtocols and is passed as a single argument.
                if (setApplicationProtocols.findMethod(socket.getClass()) != null) {
                    setApplicationProtocols.invoke(socket, new Object[]{encodeProtocols(protocols)});
                }

                break;
            default:

                // Reflective mode builds string names and drops HTTP_1_0, so a list of HTTP_1_0
                // followed by one other version yields just that other version's name.
                List<String> names = new ArrayList(protocols.size());
                int i = 0;

                for(int size = protocols.size(); i < size; ++i) {
                    ProtocolVersion protocol = (ProtocolVersion)protocols.get(i);
                    if (protocol != ProtocolVersion.HTTP_1_0) {
                        names.add(protocol.toString());
                    }
                }

                // The static register method gets a null receiver, the socket, and a proxy that
                // implements both stored classes and is backed by an AlpnHandler over the names;
                // reflection failures are rethrown as AssertionError.
                try {
                    ((Method) setUseSessionTickets).invoke((Object)null, socket, Proxy.newProxyInstance(PlatformBase.class.getClassLoader(), new Class[]{(Class) setAlpnProtocols, (Class) selectedProtocolClass}, new AlpnHandler(names)));
                } catch (InvocationTargetException e) {
                    throw new AssertionError(e);
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }

                break;
        }
    }

    @Override
    public final String selectedProtocol(SSLSocket socket)
    {
        switch (type)
        {
            case AndroidAlpn:
                // Returns null when the socket's class lacks the method or the call returns null;
                // otherwise the bytes are decoded with Encodings.PROTOCOL_CHARSET.
                Applier getApplicationProtocol = (Applier) getAlpnSelectedProtocol;
                Method method = getApplicationProtocol.findMethod(socket.getClass());
                if (method != null) {
                    byte[] alpnResult = (byte[]) getApplicationProtocol.invoke(socket);
                    return null != alpnResult ? new String(alpnResult, Encodings.PROTOCOL_CHARSET) : null;
                }
                return null;
            default:

                // Fetches this socket's proxy through the lookup method and reads its AlpnHandler:
                // unsupported gives null, no selection without unsupported logs at INFO and gives
                // null, otherwise the selected name is returned.
                try {
                    AlpnHandler alpnHandler = (AlpnHandler)Proxy.getInvocationHandler(((Method) setHostname).invoke(null, socket));
                    if (!alpnHandler.unsupported && alpnHandler.selected == null) {
                        PlatformBase.logger.log(Level.INFO, "ALPN callback dropped: SPDY and HTTP/2 are disabled. Is alpn-boot on the boot class path?");
                        return null;
                    } else {
                        return alpnHandler.unsupported ? null : alpnHandler.selected;
                    }
                } catch (InvocationTargetException caught) {
                    throw new AssertionError();
                } catch (IllegalAccessException caught) {
                    throw new AssertionError();
                }
        }
    }

    @Override
    public final NegotiationMode negotiationMode()
    {
        // Reflective mode always reports ALPN_AND_NPN; Applier mode returns the mode stored by its
        // constructor.
        return type == JettyAlpn ? NegotiationMode.ALPN_AND_NPN : (NegotiationMode) selectedProtocolClass;
    }

    @Override
    public void cleanUpSocket(SSLSocket sslSocket)
    {
        switch(type)
        {
            // Applier mode has nothing to undo here.
            case AndroidAlpn:
                break;
            default:
                // Removes this socket's registration through the stored static method; an
                // exception thrown inside that method is only logged at FINE, while an access
                // failure becomes an AssertionError.
                try {
                    ((Method)getAlpnSelectedProtocol).invoke((Object)null, sslSocket);
                } catch (IllegalAccessException e) {
                    throw new AssertionError();
                } catch (InvocationTargetException e) {
                    Level level = Level.FINE;
                    PlatformBase.logger.log(level, "Failed to remove SSLSocket from Jetty ALPN", e);
                }

                break;
        }
    }
}
