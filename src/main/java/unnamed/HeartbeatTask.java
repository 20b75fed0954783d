/*
 * Timer task that, on each run, checks every WebSocket connection in the pool. Any connection
 * whose last pong is older than the cutoff is closed with 1006, the WebSocket abnormal-closure
 * code; an open connection is sent a ping. Connections of other types are skipped.
 */
package unnamed;

import java.util.ArrayList;
import java.util.TimerTask;

public final class HeartbeatTask extends TimerTask {
   public final ConnectionPool owner;
   public final ArrayList scratch = new ArrayList();

   public HeartbeatTask(ConnectionPool pool) {
      this.owner = pool;
   }

   @Override
   public void run() {
      // The pool's connections are copied into a reused list, which is cleared afterwards so it
      // holds no references between runs.
      this.scratch.clear();
      this.scratch.addAll(this.owner.connections());
      long now = System.currentTimeMillis();
      ArrayList<Connection> connections = this.scratch;
      // The cutoff is now minus the pool's value times 1500; a value of 20, for example, subtracts
      // 30000.
      long timeoutNanos = ConnectionPool.access$000(this.owner) * 1500;
      long expiredNanos = now - timeoutNanos;

      for(Connection connection : connections) {
         if (connection instanceof WebSocketConnection) {
            WebSocketConnection webSocket = (WebSocketConnection)connection;
            if (webSocket.lastPongTime < expiredNanos) {
               webSocket.closeConnection(1006, false);
            } else if (webSocket.state == SocketState.OPEN) {
               // Each connection gets one ping frame, created on first need and then reused.
               if (webSocket.pingFrame == null) {
                  webSocket.pingFrame = new PingFrame();
               }

               webSocket.sendFrame(webSocket.pingFrame);
            }
         }
      }

      this.scratch.clear();
   }
}
