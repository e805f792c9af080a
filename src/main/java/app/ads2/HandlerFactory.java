package app.ads2;

public interface HandlerFactory {
    RequestHandler create();
}
